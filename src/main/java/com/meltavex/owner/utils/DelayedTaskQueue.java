/*
 * Runs each posted Runnable after a delay while the Handler's message holds only weak references
 * to it. postDelayed links a node, which holds the task strongly, into a list anchored at head,
 * then posts that node's cleanupTask. When the cleanup fires, it unlinks the node under the shared
 * lock and runs the task if the task is still reachable. The queue object therefore keeps pending
 * tasks alive; once the queue is unreachable, its nodes can be collected and the cleanup does
 * nothing.
 */
package com.meltavex.owner.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Posts delayed tasks through a handler that holds the runnables only weakly
 */
public final class DelayedTaskQueue {
  /**
   * A single lock shared by head and every node, so all link edits are serialized.
   */
  public ReentrantLock lock;

  public final TaskNode head;

  public final WeakHandler handler;

  public static final class WeakHandler extends Handler {
    public final WeakReference<DelayedTaskQueue> ref;

    public WeakHandler( DelayedTaskQueue delayedTaskQueue) {
      ref = new WeakReference<DelayedTaskQueue>(delayedTaskQueue);
    }

    @Override
    public final void handleMessage( Message msg) {
      DelayedTaskQueue delayedTaskQueue = ref.get();
    }
  }

  public static final class TaskNode {
    public final Runnable task;

    public TaskNode next;

    public TaskNode prev;

    public Lock lock;

    public final NodeCleanupTask cleanupTask;

    public TaskNode( Lock lock,  Runnable task) {
      this.task = task;
      this.lock = lock;
      this.cleanupTask = new NodeCleanupTask(new WeakReference<>(task),
          new WeakReference<>(this));
    }
  }

  public static final class NodeCleanupTask implements Runnable {
    public final WeakReference<Runnable> taskRef;

    public final WeakReference<TaskNode> nodeRef;

    public NodeCleanupTask(WeakReference<Runnable> taskRef, WeakReference<TaskNode> nodeRef) {
      this.taskRef = taskRef;
      this.nodeRef = nodeRef;
    }

    @Override
    public final void run() {
      Runnable task = taskRef.get();
      TaskNode node = nodeRef.get();
      if (node != null) {
        node.lock.lock();
        try {
          // If this node was the newest one, next is head, so head.prev moves back to the previous
          // node.
          if (node.next != null) {
            node.next.prev = node.prev;
          }
          if (node.prev != null) {
            node.prev.next = node.next;
          }
          node.next = null;
          node.prev = null;
        } finally {
          node.lock.unlock();
        }
      }

      if (task != null) {
        task.run();
      }
    }
  }

  public DelayedTaskQueue() {
    this.lock = new ReentrantLock();
    // Sentinel node with no task; new nodes go just before it, so head.prev is the newest node and
    // older nodes chain back through prev.
    this.head = new TaskNode(lock, null);
    // The no-argument Handler constructor binds to the current thread's Looper, so the queue must
    // be built on a thread that has one.
    this.handler = new WeakHandler(this);
  }

  public final boolean postDelayed(Runnable task, long delayMillis) {
    Handler delegate = handler;
    TaskNode newNode = new TaskNode(lock, task);
    TaskNode head = this.head;
    TaskNode nodeToLink = newNode;
    head.lock.lock();
    try {
      // For example, with A already linked, posting B sets A.next to B, B.prev to A, head.prev to
      // B and B.next to head.
      TaskNode oldZ = head.prev;
      if (oldZ != null) {
        oldZ.next = nodeToLink;
      }

      nodeToLink.prev = oldZ;
      head.prev = nodeToLink;
      nodeToLink.next = head;
    } finally {
      head.lock.unlock();
    }
    return delegate.postDelayed(newNode.cleanupTask, delayMillis);
  }

}
