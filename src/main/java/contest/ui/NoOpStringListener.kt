/*
 * A shared string callback whose body ignores its argument entirely.
 */
package contest.ui

val NoOpStringListener: (String) -> Unit = {}
