/*
 * Checks the rules the whole program relies on, without driving the window. It covers how
 * Species.fitFunc scores a chromosome against a frame's board, how a blocked move leaves the board
 * as it is, and how the DNA operators copy and combine chromosomes.
 */
package ga;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The rules the jobs rest on: the scoring of a chromosome, the moves, and the DNA operators.
 */
public class RulesTest {

    /**
     * Builds a 300-gene DNA whose leading genes are the given moves and whose remaining genes are
     * all 0 (U).
     */
    static DNA genes(int... moves) {
        DNA d = new DNA(3, 300);
        Arrays.fill(d.chromosome, 0);
        System.arraycopy(moves, 0, d.chromosome, 0, moves.length);
        return d;
    }

    @Test
    public void fitFuncScoresMovesToGoalOr300OrNoBlank() {
        Species s = new Species();
        s.mainF = new mainFrame();
        // blank at 8: up, down, then right reaches the goal; up alone never does
        s.mainF.p[8] = 0;
        s.mainF.p[9] = 8;
        assertEquals(3, s.fitFunc(genes(0, 1, 3)));
        assertEquals(300, s.fitFunc(genes()));
        // With no 0 left anywhere on the board, fitFunc returns 9999999.
        s.mainF.p[8] = 9;
        assertEquals(9999999, s.fitFunc(genes(3)));
        s.dispose();
        s.mainF.dispose();
    }

    @Test
    public void moveAgainstEdgeLeavesBoard() {
        Species s = new Species();
        // The blank is in corner cell 9, so both down and right are blocked.
        byte[] corner = {0, 1, 2, 3, 4, 5, 6, 7, 8, 0};
        byte[] p = corner.clone();
        s.moveDOWN(p, 9);
        s.moveRIGHT(p, 9);
        assertArrayEquals(corner, p);
        // The blank is in corner cell 1, so both up and left are blocked.
        byte[] other = {0, 0, 2, 3, 4, 5, 6, 7, 8, 1};
        p = other.clone();
        s.moveUP(p, 1);
        s.moveLEFT(p, 1);
        assertArrayEquals(other, p);
        s.dispose();
    }

    @Test
    public void setDNAIgnoresOtherSize() {
        DNA d = new DNA(3, 300);
        int[] before = d.chromosome.clone();
        // A DNA with 10 genes does not fit the 300-gene chromosome, so setDNA leaves it unchanged.
        d.setDNA(new DNA(3, 10));
        assertArrayEquals(before, d.chromosome);
    }

    @Test
    public void mutationLeavesOriginal() {
        DNA d = new DNA(3, 300);
        int[] before = d.chromosome.clone();
        for (int i = 0; i < 20; i++) {
            assertNotSame(d, d.mutation());
        }
        assertArrayEquals(before, d.chromosome);
    }

    @Test
    public void crossoverKeepsHeadAndTakesPairsTail() {
        DNA head = genes();
        DNA tail = genes();
        Arrays.fill(tail.chromosome, 3);
        int[] child = head.crossover(tail).chromosome;
        int point = 0;
        // The first gene that is not 0 marks the crossover point: the child takes the head's 0s
        // before it and the tail's 3s from it onward.
        while (child[point] == 0) {
            point++;
        }
        assertTrue(point >= 1);
        for (int i = point; i < 300; i++) {
            assertEquals(3, child[i]);
        }
    }
}
