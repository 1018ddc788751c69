/*
 * Tests the task rules that LocationChecker rests on: a listener added after completion still
 * fires, continuations carry results and failures forward, and only the first completion takes
 * effect. Listeners and continuations are delivered through the main looper, so each test idles it
 * before asserting.
 */
package com.google.android.gms.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The task rules LocationChecker rests on. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    static void runCallbacks() {
        // Without this idle, the listeners and continuations would not have run when the
        // assertions are made.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aListenerAddedAfterCompletionStillFires() {
        CompletableTask<String> task = new CompletableTask<>();
        // The result is set before any listener is added.
        task.setResult("done");
        final List<String> seen = new ArrayList<>();
        task.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> finished) {
                seen.add(finished.getResult());
            }
        });
        runCallbacks();
        assertEquals(List.of("done"), seen);
    }

    @Test
    public void continuationsPassOnResultsAndFailures() {
        CompletableTask<Integer> source = new CompletableTask<>();
        Task<Integer> doubled = source.continueWith(new Continuation<Integer, Integer>() {
            @Override
            public Integer then(Task<Integer> task) {
                return task.getResult() * 2;
            }
        });
        // The continuation is attached before the source completes, and 21 doubled gives 42.
        source.setResult(21);
        runCallbacks();
        assertTrue(doubled.isSuccessful());
        assertEquals(Integer.valueOf(42), doubled.getResult());

        CompletableTask<Integer> failed = new CompletableTask<>();
        IllegalArgumentException cause = new IllegalArgumentException("no fix");
        Task<Integer> dependent = failed.continueWith(new Continuation<Integer, Integer>() {
            @Override
            public Integer then(Task<Integer> task) {
                return task.getResult(); // rethrows the failure wrapped in RuntimeExecutionException
            }
        });
        // The failure comes after the continuation was attached, and reading the result inside it
        // fails the dependent task.
        failed.setException(cause);
        runCallbacks();
        assertFalse(dependent.isSuccessful());
        try {
            dependent.getResult();
            fail();
        } catch (RuntimeExecutionException e) {
            // The cause is the same exception instance that was set, not a copy.
            assertSame(cause, e.getCause());
        }

        CompletableTask<Integer> thrower = new CompletableTask<>();
        Task<Integer> afterThrow = thrower.continueWith(new Continuation<Integer, Integer>() {
            @Override
            public Integer then(Task<Integer> task) {
                // An exception thrown inside a continuation becomes the dependent task's failure,
                // wrapped the same way.
                throw new IllegalStateException("bad continuation");
            }
        });
        thrower.setResult(1);
        runCallbacks();
        try {
            afterThrow.getResult();
            fail();
        } catch (RuntimeExecutionException e) {
            assertEquals("bad continuation", e.getCause().getMessage());
        }
    }

    @Test
    public void completingTwiceFailsThroughSetButNotThroughTrySet() {
        CompletableTask<String> task = new CompletableTask<>();
        // Only the first trySetResult returns true.
        assertTrue(task.trySetResult("first"));
        assertFalse(task.trySetResult("second"));
        // After completion, trySetResult and trySetException return false and do not throw, while
        // setResult throws IllegalStateException.
        assertFalse(task.trySetException(new RuntimeException()));
        try {
            task.setResult("third");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Task is already complete", e.getMessage());
        }
        // The first result survives every later attempt.
        assertEquals("first", task.getResult());
    }
}
