/*
 * Carries no data; the event's type alone is the signal.
 */
package com.pellavia.www.company.mllx.event;

public class PageLoadingEvent {
}
