package com.fentavio.storyly;

/**
 * The kind of interactive story component a user answered: a quiz, an image quiz or an emoji
 * reaction.
 */
public enum StoryComponentType {
    Quiz,
    ImageQuiz,
    Emoji
}
