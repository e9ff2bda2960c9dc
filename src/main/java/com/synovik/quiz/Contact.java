package com.synovik.quiz;

/** MainActivity creates it while loading questions and calls nothing on it. */
public class Contact {
}
