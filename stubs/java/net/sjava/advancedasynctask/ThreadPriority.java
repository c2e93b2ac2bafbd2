package net.sjava.advancedasynctask;

/**
 * Stand-in for a task library that no registry here serves: a thread priority, kept but not used.
 */
public enum ThreadPriority {
	MEDIUM
}
