package com.app.dream11.model;

/**
 * One option of a Sequence section (Sequence's options). No file reads its fields, so none is declared.
 */
public class SequenceInfo {
}
