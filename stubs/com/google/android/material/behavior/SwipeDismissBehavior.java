// Stand-in for Material's SwipeDismissBehavior (f start alpha, g end alpha, d swipe direction).
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public int d;
    public float f;
    public float g;
}
