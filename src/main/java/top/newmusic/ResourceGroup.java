/*
 * Declares an empty final class with no fields or methods.
 */
package top.newmusic;

public final class ResourceGroup {
}
