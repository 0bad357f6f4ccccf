package common.util.collections.lists.wrappers;

import java.util.ArrayList;
import java.util.List;

/** A list holding its own copy of the elements of the list it is built from. */
public class WrappedList<T> extends ArrayList<T> {

    public WrappedList(List<T> list) {
        super(list);
    }
}
