// Stand-in for the Realm library (io.realm.annotations.PrimaryKey): marks a model's key field.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
