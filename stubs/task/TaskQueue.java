package task;

/** Stand-in for the security SDK's task queue (SDK internals, not served): SecuritySdk only holds one in a field. */
public class TaskQueue {
}
