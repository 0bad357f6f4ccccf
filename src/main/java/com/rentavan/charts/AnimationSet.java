/*
 * Groups animations so they run as one: each call is forwarded to every child, the set counts as
 * finished only when all children are, and its duration is the longest child's. The children are
 * copied into a reusable array before each pass.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

class AnimationSet extends Animation {

    private final List<Animation> animations;
    private Animation[] animationArray;

    AnimationSet() {
        animations = new ArrayList<Animation>();
    }

    void addAnimation(final Animation animation) {
        animations.add(animation);
    }

    @Override
    boolean isFinished() {
        final int animationCount = animations.size();
        ensureCapacity(animationCount);
        boolean finished = true;
        for (final Animation animation : animations.toArray(animationArray)) {
            // Once one child reports unfinished, && skips the isFinished calls on the remaining
            // children.
            finished = finished && animation.isFinished();
        }
        return finished;
    }

    @Override
    public float getDuration() {
        // An empty set reports a duration of 0.
        float durationMillis = 0.0f;
        final int animationCount = animations.size();
        ensureCapacity(animationCount);
        for (final Animation animation : animations.toArray(animationArray)) {
            final float animationDuration = animation.getDuration();
            if (animationDuration > durationMillis) {
                durationMillis = animationDuration;
            }
        }
        return durationMillis;
    }

    @Override
    void applyTime(final float elapsedMillis) {
        final int animationCount = animations.size();
        ensureCapacity(animationCount);
        for (final Animation animations : animations.toArray(animationArray)) {
            animations.applyTime(elapsedMillis);
        }
    }

    /**
     * The array is replaced only when the child count changes. When its length equals the list
     * size, toArray fills it in place, so repeated frames allocate nothing and the loops walk that
     * copy rather than the list.
     */
    void ensureCapacity(final int size) {
        if ((animationArray == null) || (animationArray.length != size)) {
            animationArray = new Animation[size];
        }
    }

}
