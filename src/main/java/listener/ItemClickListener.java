package listener;

/** A list item was picked. */
public interface ItemClickListener {
    void onItemClick(int position);
}
