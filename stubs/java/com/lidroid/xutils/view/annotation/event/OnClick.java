/* Stand-in for the xUtils 2 library (com.lidroid.xutils), not served by any registry:
   marks a method(View) that ViewUtils.inject calls when the view of the given id is clicked. */
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
    int value();
}
