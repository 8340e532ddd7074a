/*
 * Declares an empty final class with no fields or methods.
 */
package com.mirivia.coloring;

public final class Placeholder {

}
