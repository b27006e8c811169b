/*
 * Footer adapter that shows one pagination row bound to a shared view model.
 */
package com.app.dream11.chat.ui;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import common.FooterAdapter;

public class PaginationFooterAdapter extends FooterAdapter {

	/**
	 * The same instance is bound on each bind, so the footer follows changes made to it elsewhere.
	 */
	private final PaginationVM paginationVM;

	public PaginationFooterAdapter(PaginationVM paginationVM) {
		this.paginationVM = paginationVM;
	}

	@Override
	public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
		final ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
		// 62 is the data-binding variable id for the pagination view model
		binding.setVariable(62, paginationVM);
	}

	@Override
	public int getItemLayoutType(int position) {
		// Every position uses the same layout resource.
		return 2131558835;
	}
}
