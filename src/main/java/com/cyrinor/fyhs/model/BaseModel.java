/*
 * Empty generic base class with no members; Protocol extends it raw.
 */
package com.cyrinor.fyhs.model;

public class BaseModel<T> {
}
