/*
 * Groups bottom-sheet item view models under a section type and title. Equality compares only the
 * section type, so two sections with type 2 but different titles or items are equal.
 */
package com.app.dream11.chat.groups;

import java.util.ArrayList;

import o.Checks;

public final class GroupSection {
  private final int sectionType;
  
  private final String title;
  
  /**
   * The list is kept as passed and getList returns that same object, so changes made through it
   * show up in the section.
   */
  private final ArrayList<GroupBottomSheetItemVM> list;
  
  public final ArrayList<GroupBottomSheetItemVM> getList() {
    return this.list;
  }
  
  public final int getSectionType() {
    return this.sectionType;
  }
  
  public final String getTitle() {
    return this.title;
  }
  
  public GroupSection(int sectionType, String title, ArrayList<GroupBottomSheetItemVM> list) {
    Checks.checkNotNullParameter(title, "title");
    Checks.checkNotNullParameter(list, "list");
    this.sectionType = sectionType;
    this.title = title;
    this.list = list;
  }
  
  @Override
  public boolean equals(Object other) {
    if (other instanceof GroupSection && ((GroupSection)other).sectionType == this.sectionType)
      return true; 
    return false;
  }
}
