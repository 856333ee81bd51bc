/*
 * Checks the EstrelasCirculos sketch by starting it once in a window, stopping its loop, and then
 * driving single frames by hand. Each test places the stars, optionally sets the mouse state,
 * draws one frame and compares canvas pixels or star fields with expected values. The sketch
 * instance is shared by all tests, so the @Before step resets the mouse and parks every star
 * off-canvas to keep earlier tests from leaking into later pixel checks.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import processing.core.PApplet;

/** Runs the sketch in a real window (under Xvfb without a display) and reads its canvas back. */
public class EstrelasCirculosTest {

    /**
     * Colours are compared as ARGB ints as returned by get(); the alpha byte is always FF.
     */
    static final int NEGRO = 0xFF000000, BLANCO = 0xFFFFFFFF, GRIS = 0xFF808080;
    static EstrelasCirculos sketch;

    @BeforeClass
    public static void arrancar() throws Exception {
        sketch = new EstrelasCirculos();
        PApplet.runSketch(new String[] { "EstrelasCirculos" }, sketch);
        // Waits up to about ten seconds for two frames so setup has finished before noLoop()
        // freezes drawing.
        for (int i = 0; sketch.frameCount < 2 && i < 1000; i++) Thread.sleep(10);
        sketch.noLoop();
        // Gives any frame already in progress time to finish before the tests start reading the
        // canvas.
        Thread.sleep(500);
    }

    static EstrelasCirculos.Estrella[] estrellas() {
        EstrelasCirculos s = sketch;
        return new EstrelasCirculos.Estrella[] { s.estrella1, s.estrella2, s.estrella3, s.estrella4,
            s.estrella5, s.estrella6, s.estrella7, s.estrella8, s.estrella9, s.estrella10 };
    }

    static void colocar(EstrelasCirculos.Estrella e, float x, float y) {
        e.posx = x;
        e.posy = y;
        // Taking the absolute values makes every placed star move right and down, whatever
        // direction an earlier bounce left it in.
        e.velocidadx = Math.abs(e.velocidadx);
        e.velocidady = Math.abs(e.velocidady);
    }

    /** Runs one frame of the sketch and waits until it has been drawn. */
    static void cuadro() throws InterruptedException {
        int n = sketch.frameCount;
        sketch.redraw();
        // Polls every 5 ms, for at most about five seconds, until frameCount moves past its value
        // before redraw().
        for (int i = 0; sketch.frameCount == n && i < 1000; i++) Thread.sleep(5);
    }

    static void pulsar(int x, int y) throws InterruptedException {
        sketch.mouseX = x;
        sketch.mouseY = y;
        sketch.mousePressed = true;
        cuadro();
    }

    @Before
    public void ocultarEstrellas() {
        sketch.mousePressed = false;
        // x = -1000 keeps unused stars out of every sampled pixel.
        for (EstrelasCirculos.Estrella e : estrellas()) colocar(e, -1000, 100);
    }

    @Test
    public void arrancaDe500x500ConDiezEstrellasYElConfeti() {
        assertEquals(500, sketch.width);
        assertEquals(500, sketch.height);
        for (EstrelasCirculos.Estrella e : estrellas()) assertNotNull(e);
        assertNotNull(sketch.confetis);
        // Fifty fresh stars sample the random start so a rare y below 40 is likely to show up.
        for (int i = 0; i < 50; i++) assertTrue(sketch.new Estrella().posy >= 40);
    }

    @Test
    public void estrellaSeMueveYSePintaConBordeYOjosNegros() throws Exception {
        EstrelasCirculos.Estrella e = sketch.estrella1;
        colocar(e, 100, 100);
        cuadro();
        // With velocity (5, 1), one frame moves the star from (100, 100) to (105, 101).
        assertEquals(105, e.posx, 0);
        assertEquals(101, e.posy, 0);
        assertEquals(e.relleno, sketch.get(135, 101));
        assertEquals(NEGRO, sketch.get(130, 91));
        assertEquals(NEGRO, sketch.get(115, 81));
    }

    @Test
    public void estrellaVuelveSoloAlPasarCadaBorde() {
        EstrelasCirculos.Estrella e = sketch.estrella1;
        colocar(e, 435, 459);
        // From (435, 459), one step still keeps the velocity and the next one reverses it, so a
        // star turns only after passing an edge.
        e.mover();
        assertEquals(5, e.velocidadx, 0);
        assertEquals(1, e.velocidady, 0);
        e.mover();
        assertEquals(-5, e.velocidadx, 0);
        assertEquals(-1, e.velocidady, 0);
        colocar(e, 5, 41);
        e.velocidadx *= -1;
        e.velocidady *= -1;
        e.mover();
        assertEquals(-5, e.velocidadx, 0);
        assertEquals(-1, e.velocidady, 0);
        e.mover();
        assertEquals(5, e.velocidadx, 0);
        assertEquals(1, e.velocidady, 0);
    }

    @Test
    public void confetiEsUnCirculoDeColorAlAzarQueSaltaSobreNegro() throws Exception {
        EstrelasCirculos.Confetis c = sketch.confetis;
        cuadro();
        // lado points the samples toward the horizontal centre so they stay on the canvas; colour
        // at 20 px and black at 30 px put the radius between 20 and 30.
        int x = c.posx, y = c.posy, color = sketch.get(x, y), lado = x < 250 ? 1 : -1;
        assertNotEquals(NEGRO, color);
        assertEquals(color, sketch.get(x + 20 * lado, y));
        assertEquals(NEGRO, sketch.get(x + 30 * lado, y));
        cuadro();
        assertTrue(x != c.posx || y != c.posy);
        assertNotEquals(color, sketch.get(c.posx, c.posy));
    }

    @Test
    public void ratonArribaPoneBlancoDetrasDeLasEstrellasYElLogo() throws Exception {
        colocar(sketch.estrella1, 20, 100);
        pulsar(250, 100);
        // With the mouse in the upper part, the bottom-left corner turns white.
        assertEquals(BLANCO, sketch.get(5, 495));
        assertEquals(sketch.estrella1.relleno, sketch.get(55, 101));
        assertEquals(GRIS, sketch.get(200, 200));
        // Gray at (200, 200) but not at (199, 199) marks the logo's top-left corner.
        assertEquals(BLANCO, sketch.get(199, 199));
    }

    @Test
    public void ratonAbajoBorraElLienzoBajoCadaEstrella() throws Exception {
        colocar(sketch.estrella1, 20, 100);
        colocar(sketch.estrella10, 400, 100);
        // With the mouse in the lower part, star1's pixel is black while star10 keeps its fill.
        pulsar(250, 400);
        assertEquals(NEGRO, sketch.get(55, 101));
        assertEquals(sketch.estrella10.relleno, sketch.get(435, 101));
        assertEquals(GRIS, sketch.get(200, 200));
        assertEquals(NEGRO, sketch.get(199, 199));
    }

    @Test
    public void ratonEnLaMitadNiBlanqueaNiBorraPeroMuestraElLogo() throws Exception {
        colocar(sketch.estrella1, 20, 100);
        pulsar(250, 250);
        assertNotEquals(BLANCO, sketch.get(5, 495));
        assertEquals(sketch.estrella1.relleno, sketch.get(55, 101));
        assertEquals(GRIS, sketch.get(200, 200));
    }
}
