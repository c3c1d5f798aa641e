/* Stand-in for the xUtils 2 library (com.lidroid.xutils), not served by any registry:
   ViewUtils.inject sets the @ContentView layout, fills @ViewInject fields and wires @OnClick methods. */
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    public static void inject(Activity activity) {
        ContentView contentView = activity.getClass().getAnnotation(ContentView.class);
        if (contentView != null) {
            activity.setContentView(contentView.value());
        }
        injectViews(activity, activity);
    }

    public static void inject(Object handler, View view) {
        injectViews(handler, view);
    }

    /** source is the Activity or the View whose findViewById finds the views. */
    private static void injectViews(final Object handler, Object source) {
        try {
            for (Field field : handler.getClass().getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    field.setAccessible(true);
                    field.set(handler, source instanceof Activity
                            ? ((Activity) source).findViewById(inject.value())
                            : ((View) source).findViewById(inject.value()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        for (final Method method : handler.getClass().getDeclaredMethods()) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick != null) {
                method.setAccessible(true);
                // This stub reads a single view id from each @OnClick method and wires that one
                // view, whereas xUtils 2's @OnClick takes an array of ids, so one method can
                // handle clicks from several views.
                View target = source instanceof Activity
                        ? ((Activity) source).findViewById(onClick.value())
                        : ((View) source).findViewById(onClick.value());
                target.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            method.invoke(handler, v);
                        } catch (InvocationTargetException e) {
                            throw new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        }
    }
}
