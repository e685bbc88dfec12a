/*
 * Mutable record describing one item: an id, title, label, ad union kind, cell kind, action kind
 * and start time, with copy() producing an independent instance.
 */
package BribeDex;

public final class ItemInfo {

    public long itemId;
    public String title;
    public String label;
    public AdUnionType defaults;
    public CellType cellType;
    public ActionType extras;
    public long startTime;

    /**
     * Copies all seven fields into a new instance; the fields are primitives, strings and enum
     * constants, so the copy shares no mutable state with this one.
     */
    public final ItemInfo copy() {
        long itemIdS = itemId;
        String titleS = title;
        String labelS = label;
        AdUnionType defaultsS = defaults;
        CellType cellTypeS = cellType;
        ActionType extrasS = extras;
        long startTimeS = startTime;
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.itemId = itemIdS;
        itemInfo.title = titleS;
        itemInfo.label = labelS;
        itemInfo.defaults = defaultsS;
        itemInfo.cellType = cellTypeS;
        itemInfo.extras = extrasS;
        itemInfo.startTime = startTimeS;
        return itemInfo;
    }
}
