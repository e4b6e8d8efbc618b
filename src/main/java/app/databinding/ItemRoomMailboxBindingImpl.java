package app.databinding;

// The mapper's impl of item_room_mailbox: RoomCardBinding (room, selected, clickListener over the
// mailbox card) under the name the mapper uses.

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemRoomMailboxBindingImpl extends RoomCardBinding {

    public ItemRoomMailboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
