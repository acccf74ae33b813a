/*
 * Relays a row's join to the panel's listener, pairing the group id with the spell id of the
 * panel's current bean.
 */
package www.baijiayun.module_common.sales.groupbuy.widget;

class SpellJoinListener implements GroupItemView.OnJoinGroupListener {
    final GroupLayoutView owner;

    SpellJoinListener(GroupLayoutView view) {
        owner = view;
    }

    @Override
    public void onJoin(int groupId) {
        if (owner.joinListener != null) {
            owner.joinListener.onJoin(owner.groupBuy.getSpell_id(), groupId);
        }
    }
}
