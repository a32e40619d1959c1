/*
 * Base for pages that receive dispatcher messages only while shown and not covered. Subclasses
 * declare their codes in registerMessages, which the constructor calls, and the dispatcher reads
 * them back through messages().
 */
package com.dranoto.smartlife.ext.ui.page;

import android.os.Message;

import com.dranoto.smartlife.sdk.control.base.PageContext;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;

import java.util.HashSet;

import net.neevek.android.lib.paginize.Page;
import net.neevek.android.lib.paginize.PageActivity;

public abstract class BasePage extends Page
                                  implements MsgDispatcher.MessageHandler {

  /**
   * Null until the first addMessage call; duplicates collapse, so adding a code twice has no
   * effect.
   */
  private HashSet<Integer> set;

  public PageContext context;
  public MsgDispatcher dispatcher;

  public BasePage(PageContext c) {
    super((PageActivity) c.activity);
    context = c;
    dispatcher = c.dispatcher;
    // Runs the subclass override before the subclass's field initializers and constructor body.
    registerMessages();
  }

  public final void addMessage(int what) {
    if (set == null) set = new HashSet<>();
    set.add(what);
  }

  @Override public void onShow() {
    super.onShow();
    // onShow and onUncover register with the dispatcher, and onHide and onCover unregister, each after the super call.
    dispatcher.register(this);
  }

  @Override public void onHide() {
    super.onHide();
    dispatcher.unregister(this);
  }

  @Override public final void onCover() {
    super.onCover();
    dispatcher.unregister(this);
  }

  @Override public final void onUncover() {
    super.onUncover();
    dispatcher.register(this);
  }

  @Override public final void onUncovered(Object data) {
    super.onUncovered(data);
  }

  /** Registers the message codes this page wants to receive. */
  public abstract void registerMessages();

  @Override public void onShown() {
    super.onShown();
  }

  @Override public final void onHidden() {
    super.onHidden();
  }

  /**
   * Consumes nothing by default, so a subclass that calls super first always reaches its own
   * switch.
   */
  @Override public boolean handleMessage(Message msg) {
    return false;
  }

  /**
   * Returns the live set, or null when no code was added.
   */
  @Override public  HashSet<Integer> messages() {
    return set;
  }
}
