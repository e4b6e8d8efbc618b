package app.databinding;

// Written for the port (missing in the first commit): the mapper's impl of item_room_mailbox. RoomCardBinding of
// the first commit is that impl (room, selected, clickListener over the mailbox card); this names it as the mapper does.

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemRoomMailboxBindingImpl extends RoomCardBinding {

    public ItemRoomMailboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
