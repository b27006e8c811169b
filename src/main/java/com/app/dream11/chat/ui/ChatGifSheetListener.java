/*
 * Connects the GIF picker sheet to the chat window presenter. Each callback forwards to the
 * fragment's presenter and does nothing when the fragment has none. On selection it reads the size
 * of the original rendition, picks a localized label by media type and sends a GIF message with
 * the media id, type name and URL.
 */
package com.app.dream11.chat.ui;

import com.app.dream11.chat.gif.GifBottomSheet;
import com.app.dream11.chat.gif.IGifBottomSheetListener;
import com.app.dream11.chat.presenters.BaseChatWindowPresenter;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;

import common.Checks;

public final class ChatGifSheetListener implements IGifBottomSheetListener {
	final GifBottomSheet sheet;

	final BaseChatWindowFragment fragment;

	ChatGifSheetListener(GifBottomSheet sheet, BaseChatWindowFragment fragment) {
		this.sheet = sheet;
		this.fragment = fragment;
	}

	@Override
	public void onItemSelect(Media media) {
		Checks.checkParameter(media, "media");
		Image original = media.getImages().getOriginal();
		// A media item without an original rendition is sent with width and height 0.
		int height = original != null ? original.getHeight() : 0;
		original = media.getImages().getOriginal();
		int width = original != null ? original.getWidth() : 0;
		MediaType mediaType = media.getType();
		String typeName;
		if (mediaType != null) {
			typeName = mediaType.name();
		} else {
			typeName = null;
		}
		// Label text for the selected media type
		String label;
		// Only the gif, sticker and emoji types get a label; a null or any other type gets "".
		if (Checks.isEqual(typeName, MediaType.gif.name())) {
			label = sheet.getResources().getString(2131886770);
		} else if (Checks.isEqual(typeName, MediaType.sticker.name())) {
			label = sheet.getResources().getString(2131887660);
		} else if (Checks.isEqual(typeName, MediaType.emoji.name())) {
			label = sheet.getResources().getString(2131886793);
		} else {
			label = "";
		}
		Checks.checkExpression(label, "when (media.type?.name) \u2026                        }");
		// If the fragment has no presenter the selection is dropped, after the label has already
		// been resolved.
		BaseChatWindowPresenter presenter = BaseChatWindowFragment.access$getChatWindowPresenter$p(fragment);
		if (presenter != null) {
			String id = media.getId();
			MediaType type = media.getType();
			String gifType;
			// A null type is sent under the gif type name, although its label stays "".
			if (type == null || (gifType = type.name()) == null) {
				gifType = MediaType.gif.name();
			}
			original = media.getImages().getOriginal();
			String gifUrl;
			// A missing original rendition or URL sends an empty URL instead of null.
			if (original == null || (gifUrl = original.getGifUrl()) == null) {
				gifUrl = "";
			}
			presenter.sendGifMessage(id, gifType, gifUrl, width, height, label);
		}
	}

	@Override
	public void onMediaTypeSelected(String mediaType) {
		Checks.checkParameter(mediaType, "mediaType");
		BaseChatWindowPresenter presenter = BaseChatWindowFragment.access$getChatWindowPresenter$p(fragment);
		if (presenter != null) {
			presenter.sendMediaTypeSelectedEvent(mediaType);
		}
	}

	@Override
	public void onMediaSearch(String mediaType, String searchType, String searchKeyword, int posX) {
		Checks.checkParameter(mediaType, "mediaType");
		Checks.checkParameter(searchType, "searchType");
		Checks.checkParameter(searchKeyword, "searchKeyword");
		BaseChatWindowPresenter presenter = BaseChatWindowFragment.access$getChatWindowPresenter$p(fragment);
		if (presenter != null) {
			presenter.sendSearchTagSelectedEvent(mediaType, searchType, searchKeyword, posX);
		}
	}
}
