/*
 * A Task made with quantity 3 reports completion only when updates add up to 3: update(1) gives
 * false, then update(2) gives true.
 */
package com.draviria.animaltown.guidedtask;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TaskTest {

    @Test
    public void taskCompletesOnceItsQuantityIsCountedOff() {
        Task task = new Task(null, 3);
        assertFalse(task.update(1));
        assertTrue(task.update(2));
    }
}
