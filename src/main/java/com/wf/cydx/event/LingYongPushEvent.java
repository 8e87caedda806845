package com.wf.cydx.event;

/**
 * A class with no fields or methods; its type is all it carries.
 */
public class LingYongPushEvent {
}
