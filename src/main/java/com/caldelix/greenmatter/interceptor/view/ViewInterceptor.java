/*
 * Contract for objects that report a list of view names and build a View for a given name, context
 * and attributes.
 */
package com.caldelix.greenmatter.interceptor.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

public interface ViewInterceptor {

    String[] getViewNames();

    View createView(String name, @NonNull Context context, @NonNull AttributeSet attrs);

}
