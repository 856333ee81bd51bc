import processing.core.PApplet;
import processing.core.PImage;

public class EstrelasCirculos extends PApplet {

    Estrella estrella1;
    Estrella estrella2;
    Estrella estrella3;
    Estrella estrella4;
    Estrella estrella5;
    Estrella estrella6;
    Estrella estrella7;
    Estrella estrella8;
    Estrella estrella9;
    Estrella estrella10;
    Confetis confetis;


    public void settings(){

        size(500,500);
    }

    public void setup(){

        estrella1 = new Estrella();
        estrella2 = new Estrella();
        estrella3 = new Estrella();

        estrella4 = new Estrella();
        estrella5 = new Estrella();

        estrella6 = new Estrella();
        estrella7 = new Estrella();

        estrella8 = new Estrella();
        estrella9 = new Estrella();

        estrella10 = new Estrella();


        confetis = new Confetis();


    }

    /**
     * Drawing order sets layering: the confetti circle goes under the stars, and each star under
     * the ones after it.
     */
    public void draw(){

        background(0);

        confetis.mover();
        confetis.pintar();
        //mueve y pinta la estrella de la primera posicion 
        estrella1.mover();
        estrella1.pintar();

        estrella2.mover();
        estrella2.pintar();

        estrella3.mover();
        estrella3.pintar();

        estrella4.mover();
        estrella4.pintar();

        estrella5.mover();
        estrella5.pintar();

        estrella6.mover();
        estrella6.pintar();

        estrella7.mover();
        estrella7.pintar();

        estrella8.mover();
        estrella8.pintar();

        estrella9.mover();
        estrella9.pintar();

        estrella10.mover();
        estrella10.pintar();




    }


    class Confetis{

        int rojo;
        int verde;
        int azul;
        int posx;
        int posy;
        PImage logo;

        

        Confetis(){
            posx = (int)random(500);
            posy = (int)random(500);
            logo = loadImage ("loading.gif");
        }



        public void pintar(){ 
            rojo = 255;
            verde = 0;
            azul = 0;
        }

        public void mover(){
            verde = (int)random(255); // cada vez va a salir un verde diferente
            rojo = (int)random(255);
            azul = (int)random(255);
            // background(0) runs every frame, so only one circle shows, jumping to a new place
            // each frame.
            posx = (int) random (500); // posicion random entre 0 y 500
            posy = (int)random(500); // posicion de manera random por 500
            fill(rojo,verde,azul);
            ellipse(posx,posy,50,50);


                if (mousePressed) {      //mostrar la imagen cuando se hace click en el mouse
                if (mouseX > 0 && mouseX < 500 && mouseY > 0 && mouseY < 250) { //de 0 a 500 
                    background(255); 
                }
                image(logo, 200, 200); //imagen en posicion x,y
            }
        }
    }



    class Estrella{

        int relleno; //relleno
        int borde; //borde
        float posx;
        float posy;
        float velocidadx;
        float velocidady;
        int r, g, b;
        PImage logo;

        Estrella(){
            // random(255) cast to int gives 0 to 254, so a channel never reaches 255.
            r = (int)random(255);
            g = (int)random(255);
            b = (int)random(255);
            relleno = color(r, g, b);
            borde = color(0, 0, 0);
            // The star spans posx to posx+60 and posy-40 to posy+20, so with width 500 it starts
            // at x 0 to 438 and y 40 to 438 and stays inside.
            posx= (int)random(width-61);
            posy =(int)random(40, height-61);
            velocidadx = 5;
            velocidady = 1;
            logo = loadImage("loading.gif");
            

        }

        public void pintar(){
            stroke(borde);
            fill(relleno);
            beginShape();
            vertex(posx,posy-20);
            vertex(posx+20,posy-20);
            vertex(posx+30,posy-40);
            vertex(posx+40,posy-20);
            vertex(posx+60,posy-20);
            vertex(posx+47,posy-2);
            vertex(posx+55,posy+20);
            vertex(posx+30,posy+10);
            vertex(posx+10,posy+20);
            vertex(posx+16,posy-3);
            endShape(CLOSE);
            fill (0);
            ellipse(posx+25,posy-10,5,15);
            ellipse(posx+35,posy-10,5, 15);

        }


        public void mover(){
            posx = posx + velocidadx;
            posy = posy + velocidady;

            //rebote de la estrella en los bordes
            //movimiento para la posicion de x 
            if (posx>width-60 || posx <0){
                // The direction flips only after the limit is passed, so the star can overshoot by
                // one step (5 px in x, 1 px in y) before turning back.
                velocidadx = velocidadx*-1;
            }
            //movimiento para la posicion de y
            if (posy>height-40 || posy <40){
                velocidady = velocidady*-1;
            }


            if (mousePressed) {      //mostrar la imagen cuando se hace click en el mouse
                // The comparisons are strict, so a click at exactly y 250 or on the edges matches
                // neither half.
                if (mouseX > 0 && mouseX < 500 && mouseY > 250 && mouseY < 500) { //de 0 a 500 
                    // Each star clears the canvas here, so with the mouse held in the lower half
                    // only the logo and the last star stay visible.
                    background(0); 

                }
                image(logo, 200, 200);   
            }
        }

    }


    public static void main(String[] args) {
        // The class name here must match the sketch class.
        PApplet.main(new String[] { "--bgcolor=#FFFFFF", "EstrelasCirculos" });
    }
}
