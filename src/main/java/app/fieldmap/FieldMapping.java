/*
 * Runtime-retained annotation for fields, pairing each annotated field with a name and an ordering
 * index.
 */
package app.fieldmap;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldMapping {
	/**
	 * 字段名称
	 */
	String name();

	/**
	 * 字段顺序
	 */
	int index();
}
