/*
 * Supplies the rows for the full store-benefits list. loadItems builds StoreBenefitItem entries
 * from drawable and string resources into a list. getItems hands that same list to the fragment's
 * adapter. After filling the list, the presenter calls back into the view so the adapter redraws.
 */
package com.obdafen.renrabex.ui.become_store.trial;

import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.become_store.trial.adapter.items.StoreBenefitItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class BenefitsPresenter extends BasePresenter {

    private BenefitsView view;
    /**
     * Shared with the adapter through getItems; only loadItems adds to it.
     */
    private List<Item> items = new ArrayList<>();

    /**
     * The view is kept both for its context, used to resolve strings, and for the refresh
     * callback.
     */
    BenefitsPresenter(BenefitsView view) {
        super(view);
        this.view = view;
    }

    List<Item> getItems() {
        return items;
    }

    /**
     * Adds four benefit items in display order, each image paired with its own title and
     * description, then refreshes the view once. Each call appends to items. The fragment calls it
     * from onActivityCreated.
     */
    void loadItems() {

        // The image is stored as a resource id, while the title and description are resolved to
        // text right away through the view's context.
        StoreBenefitItem benefitItem_1 = new StoreBenefitItem();
        benefitItem_1.setImageResId(R.drawable.benefit_img_1);
        benefitItem_1.setTitle(view.getViewContext().getString(R.string.personalisez_votre_boutique));
        benefitItem_1.setDescription(view.getViewContext().getString(R.string.ajoutez_une_photo_de_couverture_logo_et_beaucoup_plus_d_informations));
        items.add(benefitItem_1);

        StoreBenefitItem benefitItem_2 = new StoreBenefitItem();
        benefitItem_2.setImageResId(R.drawable.benefit_img_2);
        benefitItem_2.setTitle(view.getViewContext().getString(R.string._20_sur_tous_les_achats_babacash));
        benefitItem_2.setDescription(view.getViewContext().getString(R.string.b_n_ficiez_d_une_remise_de_20_sur_tous_vos_achats_de_babacash_que_vous_pouvez_utiliser_pour_promouvoir_vos_articles));
        items.add(benefitItem_2);

        StoreBenefitItem benefitItem_3 = new StoreBenefitItem();
        benefitItem_3.setImageResId(R.drawable.benefit_img_3);
        benefitItem_3.setTitle(view.getViewContext().getString(R.string.chat_personnalis));
        benefitItem_3.setDescription(view.getViewContext().getString(R.string.personnalisez_vos_messages_de_r_ponse_et_optimisez_vos_discussions_avec_les_acheteurs_potentiels));
        items.add(benefitItem_3);

        StoreBenefitItem benefitItem_4 = new StoreBenefitItem();
        benefitItem_4.setImageResId(R.drawable.benefit_img_4);
        benefitItem_4.setTitle(view.getViewContext().getString(R.string.promotions));
        benefitItem_4.setDescription(view.getViewContext().getString(R.string.cr_er_des_promotions_uniques_votre_boutique_et_augmentez_vos_ventes));
        items.add(benefitItem_4);

        // The fragment's adapter must already exist at this point; the fragment's
        // onActivityCreated order ensures that.
        view.refreshItems();
    }

    /**
     * The benefits fragment implements this; getViewContext comes from ViewContract.
     */
    public interface BenefitsView extends ViewContract {
        void refreshItems();
    }
}
