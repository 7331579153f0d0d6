package net.telbelor.sindibadservices;

import java.util.List;

import net.telbelor.sindibadservices.model.CardOffer;

/**
 * Lazily created single instance. Items stay null until setItems is called, and findById finds
 * nothing before that. The list is kept as given.
 */
public class ItemRegistry {
    private static ItemRegistry instance = null;
    private List<CardOffer> items;

    public static synchronized ItemRegistry getInstance(){
        if(instance == null){
            instance = new ItemRegistry();
        }
        return instance;
    }

    /**
     * When ids repeat, the first match wins. An item whose id is null makes this throw.
     */
    public CardOffer findById(Integer id){
        int i = 0;
        CardOffer item = null;
        // Stops at the end of the list; returns null when no item has the id
        while(item == null && items != null && i < items.size()){
            if(items.get(i).id.equals(id)){
                item = items.get(i);
            }
            i++;
        }
        return item;
    }

    public void setItems(List<CardOffer> items) {
        this.items = items;
    }

}
