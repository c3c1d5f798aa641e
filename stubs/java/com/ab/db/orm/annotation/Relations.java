/* Stand-in for the AndBase library's ORM (com.ab.db.orm), not served by any registry: a related object ("one2one") or list ("one2many") joined on foreignKey. */
package com.ab.db.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Relations {
    String foreignKey();

    String name();

    String type();
}
