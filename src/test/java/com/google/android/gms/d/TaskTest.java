package com.google.android.gms.d;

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
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aListenerAddedAfterCompletionStillFires() {
        n<String> task = new n<>();
        task.a("done");
        final List<String> seen = new ArrayList<>();
        task.a(new b_2<String>() {
            @Override
            public void a(d<String> finished) {
                seen.add(finished.b());
            }
        });
        runCallbacks();
        assertEquals(List.of("done"), seen);
    }

    @Test
    public void continuationsPassOnResultsAndFailures() {
        n<Integer> source = new n<>();
        d<Integer> doubled = source.a(new a_2<Integer, Integer>() {
            @Override
            public Integer a(d<Integer> task) {
                return task.b() * 2;
            }
        });
        source.a(21);
        runCallbacks();
        assertTrue(doubled.a());
        assertEquals(Integer.valueOf(42), doubled.b());

        n<Integer> failed = new n<>();
        IllegalArgumentException cause = new IllegalArgumentException("no fix");
        d<Integer> dependent = failed.a(new a_2<Integer, Integer>() {
            @Override
            public Integer a(d<Integer> task) {
                return task.b(); // rethrows the failure wrapped in c_2
            }
        });
        failed.a(cause);
        runCallbacks();
        assertFalse(dependent.a());
        try {
            dependent.b();
            fail();
        } catch (c_2 e) {
            assertSame(cause, e.getCause());
        }

        n<Integer> thrower = new n<>();
        d<Integer> afterThrow = thrower.a(new a_2<Integer, Integer>() {
            @Override
            public Integer a(d<Integer> task) {
                throw new IllegalStateException("bad continuation");
            }
        });
        thrower.a(1);
        runCallbacks();
        try {
            afterThrow.b();
            fail();
        } catch (c_2 e) {
            assertEquals("bad continuation", e.getCause().getMessage());
        }
    }

    @Test
    public void completingTwiceFailsThroughAButNotThroughB() {
        n<String> task = new n<>();
        assertTrue(task.b("first"));
        assertFalse(task.b("second"));
        assertFalse(task.b(new RuntimeException()));
        try {
            task.a("third");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Task is already complete", e.getMessage());
        }
        assertEquals("first", task.b());
    }
}
