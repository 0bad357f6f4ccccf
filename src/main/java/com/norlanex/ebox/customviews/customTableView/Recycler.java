/*
 * Pools views by type for reuse: each type index has its own stack, recycle pushes a view, and
 * obtain returns the most recently recycled one, or null when that type's stack is empty.
 */
package com.norlanex.ebox.customviews.customTableView;

import android.view.View;

import java.util.EmptyStackException;
import java.util.Stack;

public class Recycler {

    private Stack<View>[] stacks;

    public Recycler(int size) {
        stacks = new Stack[size];
        for (int i = 0; i < size; i++) {
            stacks[i] = new Stack<View>();
        }
    }

    public void recycle(View view, int type) {
        Stack stack = stacks[type];
        stack.push(view);
    }

    public View obtain(int type) {
        try {
            return stacks[type].pop();
        } catch (EmptyStackException e) {
            return null;
        }
    }

}
