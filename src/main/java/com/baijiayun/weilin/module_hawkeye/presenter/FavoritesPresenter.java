/*
 * Only binds the favorites view to a new FavoritesModel, with no request logic of its own.
 */
package com.baijiayun.weilin.module_hawkeye.presenter;

import com.baijiayun.weilin.module_hawkeye.contact.FavoritesContact;
import com.baijiayun.weilin.module_hawkeye.model.FavoritesModel;

public class FavoritesPresenter extends FavoritesContact.IFavoritesPresenter {


    public FavoritesPresenter(FavoritesContact.IFavoritesView mView) {
        this.mView = mView;
        mModel = new FavoritesModel();
    }
}
