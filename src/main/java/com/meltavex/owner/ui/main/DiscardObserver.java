/*
 * Discards LiveData values: each instance only casts the value to the class it was built for, a
 * List for type 0 and a String for any other type, then ignores it.
 */
package com.meltavex.owner.ui.main;

import androidx.lifecycle.Observer;

import java.util.List;

public final class DiscardObserver implements Observer {
   public static final DiscardObserver listDiscard = new DiscardObserver(0);
   public static final DiscardObserver stringDiscard = new DiscardObserver(1);
   // selects which value type this instance accepts
   public final int type;

   public DiscardObserver(int type) {
      this.type = type;
   }

   @Override
   public void onChanged(Object value) {
      switch(this.type) {
      case 0: {
         List list = (List)value;
         break;
      }
      default: {
         String text = (String)value;
      }
      }

   }
}
