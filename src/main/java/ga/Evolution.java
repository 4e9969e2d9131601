/*
 * Runs the search as a background thread tied to one Species dialog. Each pass builds ten mutants,
 * ten fresh random candidates and ten crossovers of the current genes with those random ones, and
 * scores all thirty with the dialog's fitFunc. The lowest score is kept only if it beats the
 * dialog's stored fitness. Counters on the dialog record which operator won. Every widget update
 * is handed to the Swing event thread.
 */
package ga;

import javax.swing.SwingUtilities;

public class Evolution extends Thread {

    Species spe;
    DNA muta[] = new DNA[10];
    DNA repro[] = new DNA[10];
    DNA cross[] = new DNA[10];

    int Fmuta[] = new int[10];
    int Frepro[] = new int[10];
    int Fcross[] = new int[10];
    
    public Evolution() {
    }
    
    public Evolution(Species spe) {
        this.spe = spe;
    }
    
    /**
     * The flag is set again because catching InterruptedException clears it; without that the loop
     * in run would never stop.
     */
    void sleepy(long sp) {
        try {
            sleep(sp);
        }
        catch(InterruptedException e) {
            // keep the request to end, so run() sees it
            interrupt();
        }
    }
    
    // Swing components may only be changed on the event thread; waits until it is done.
    void onEDT(Runnable r) {
        try {
            SwingUtilities.invokeAndWait(r);
        }
        catch(InterruptedException e) {
            interrupt();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    public void run() {
        int xSelect = 0;
        DNA sDNA = null;
        int xFmuta;
        int cFmuta;
        int xFrepro;
        int cFrepro;
        int xFcross;
        int cFcross;
        int sFit=0;
        
        // Runs until interrupted, which happens when its Species dialog is closed.
        while (!isInterrupted()) {
            // While the frame's evo flag is false the thread only polls once a second.
            if (!spe.mainF.evo) {
                sleepy(1000);
                continue;
            }
            
            for (int i=0; i<10; i++) {
                muta[i] = spe.specy.mutation();
                repro[i] = spe.specy.reproduction();
                // The crossover partner is the random candidate just built, so cross[i] mixes the
                // current genes with repro[i].
                cross[i] = spe.specy.crossover(repro[i]);

                Fmuta[i] = spe.fitFunc(muta[i]);
                Frepro[i] = spe.fitFunc(repro[i]);
                Fcross[i] = spe.fitFunc(cross[i]);
            }
            
            xFmuta = Fmuta[0];
            cFmuta = 0;
            // Strict less-than keeps the first index among equal scores; the same holds in the two
            // loops below.
            for (int i=1; i<10; i++) {
                if (Fmuta[i]<xFmuta) {
                    xFmuta = Fmuta[i];
                    cFmuta = i;
                }
            }

            xFrepro = Frepro[0];
            cFrepro = 0;
            for (int i=1; i<10; i++) {
                if (Frepro[i]<xFrepro) {
                    xFrepro = Frepro[i];
                    cFrepro = i;
                }
            }

            xFcross = Fcross[0];
            cFcross = 0;
            for (int i=1; i<10; i++) {
                if (Fcross[i]<xFcross) {
                    xFcross = Fcross[i];
                    cFcross = i;
                }
            }
            
            // lower fitness is better; on ties reproduction beats mutation beats crossover
            xSelect = 2;
            sDNA = cross[cFcross];
            sFit = xFcross;
            
            // Example: mutation 40, reproduction 40, crossover 35 keeps crossover, since 40<=35
            // fails twice; with all three at 40, reproduction ends up chosen.
            if (xFmuta<=sFit) {
                xSelect = 0;
                sDNA = muta[cFmuta];
                sFit = xFmuta;
            }
            if (xFrepro<=sFit) {
                xSelect = 1;
                sDNA = repro[cFrepro];
                sFit = xFrepro;
            }
            
            onEDT(new Runnable() {
                public void run() {
                    spe.showrun();
                }
            });
            // Only a strictly lower score is applied, so generation counts improvements rather
            // than passes, and an equal score leaves the genes untouched.
            if (spe.fitness>sFit) {
                spe.specy.setDNA(sDNA);
                spe.fitness = sFit;
                spe.generation++;
                
                if (xSelect==0) {
                    spe.mutaCC++;
                }
                else if (xSelect==1) {
                    spe.reproCC++;
                }
                else if (xSelect==2) {
                    spe.crossCC++;
                }
            }
            onEDT(new Runnable() {
                public void run() {
                    spe.updateINFO();
                }
            });

            sleepy(25);
        }
    }

}
