/*
 * A red packet's ranking: its id and, for each listed user, a name, number and amount.
 */
package com.baijiayun.livecore.models;

import java.util.List;

public class RedPacketTopList {
    public String id;
    public List<Item> list;

    public static class Item {
        public String name;
        public String number;
        public int amount;
    }
}
