/*
 * Pairs a name with a class-keyed property map; equality and hashing use both, so two descriptors
 * with the same name but different properties are not equal.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;


public final class FieldDescriptor
{
  public final Map<Class<?>, Object> properties;
  public final String             name;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties)
  {
    this.name       = name;
    this.properties = properties;
  }

  public static FieldDescriptor of(String name) {
    // Descriptors built here have no properties and equal any other descriptor with the same name
    // and an empty map.
    return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
  }

  @Override
  public boolean equals(Object other) {
    return this == other || other instanceof FieldDescriptor && this.name.equals(((FieldDescriptor)other).name) && this.properties.equals(((FieldDescriptor)other).properties);
  }

  @Override
  public int hashCode() {
    return this.name.hashCode() * 31 + this.properties.hashCode();
  }

  @Override
  public String toString() {
    // Only the property values are printed, not their class keys.
    return new StringBuilder("FieldDescriptor{name=").append(this.name).append(", properties=").append(this.properties.values()).append("}").toString();
  }
}
