package net.sjava.advancedasynctask;

/**
 * Stand-in for a task library that no registry here serves: a cancel timer that cancels nothing.
 */
public class AdvancedAsyncTaskCancelTimer {
}
