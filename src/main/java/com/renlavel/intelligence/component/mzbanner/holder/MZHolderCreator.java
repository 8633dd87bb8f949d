/*
 * Factory that the banner adapter calls once per page it instantiates, so holders are never
 * shared.
 */
package com.renlavel.intelligence.component.mzbanner.holder;

/**
 * Gives a new holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
