/*
 * Holds a fixed-length array of integer genes, each drawn uniformly from 0 to max, and derives new
 * candidates from it. All randomness comes from one shared generator; mutation and crossover start
 * from a copy made with setDNA and then overwrite some positions, while reproduction draws an
 * entirely fresh random array.
 */
package ga;

import java.util.Random;

public class DNA {
    int chromosome[];
    int size;
    int max;
    static Random rand = new Random();
    
    public DNA() {
        this (9, 20);
    }
    
    public DNA(int max, int size) {
        chromosome = new int[size];
        this.size = size;
        this.max = max;
        
        for (int i=0; i<size; i++) {
            chromosome[i] = rand.nextInt(max+1);
        }
    }
    
    /**
     * Copies gene by gene only when size and max both match; otherwise it returns and leaves this
     * object unchanged.
     */
    public synchronized void setDNA(DNA newDNA) {
        if ((newDNA.size==this.size)&(newDNA.max==this.max)) {
            for (int i=0; i<size; i++) {
                this.chromosome[i] = newDNA.chromosome[i];
            }
        }
        else {
            return;
        }
    }
    
    public synchronized void mutationIN() {
        // Rewrites between 0 and size/2-1 random positions, repeats allowed; size must be at least
        // 2 or nextInt throws.
        int count = rand.nextInt(size/2);
        for (int i=0; i<count; i++) {
            int pos = rand.nextInt(size);
            chromosome[pos] = rand.nextInt(max+1);
        }
    }
    
    public DNA mutation() {
        DNA newDNA = new DNA(this.max, this.size);
        newDNA.setDNA(this);
        
        int count = rand.nextInt(size/2);
        for (int i=0; i<count; i++) {
            int pos = rand.nextInt(size);
            newDNA.chromosome[pos] = rand.nextInt(max+1);
        }
        return newDNA;
    }
    
    public DNA reproduction() {
        return new DNA(this.max, this.size);
    }
    
    public DNA crossover(DNA pair) {
        if ((pair.size!=this.size)&(pair.max!=this.max)) {
            return null;
        }
        else {
            DNA newDNA = new DNA(this.max, this.size);
            newDNA.setDNA(this);
            
            // single-point crossover: genes from the point onwards come from pair
            int point = rand.nextInt(size-1)+1;
            
            for (int i=point; i<size; i++) {
                newDNA.chromosome[i] = pair.chromosome[i];
            }
            return newDNA;
        }
    }
}
