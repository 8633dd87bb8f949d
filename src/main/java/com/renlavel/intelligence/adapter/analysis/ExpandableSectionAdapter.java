package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter whose items are grouped into sections with headers
 */
public abstract class ExpandableSectionAdapter extends BaseAnalysisAdapter {
    
    /**
     * Section state listener
     */
    protected SectionStateListener stateListener;
    
    /**
     * Basic section list, save Section and its corresponding Item
     */
    private LinkedHashMap<Section, List<Object>> sectionChildren = new LinkedHashMap<Section, List<Object>>();
    
    /**
     * Section tags -> Object for quick query
     */
    private HashMap<Integer, Section> sectionsById = new HashMap<Integer, Section>();
    
    /**
     * Visible list section
     */
    private List<Section> visibleSections = new ArrayList<Section>();
    
    public ExpandableSectionAdapter(Context context) {
        super(context);
    }
    
    public void setSectionStateListener(SectionStateListener listener) {
        this.stateListener = listener;
    }
    
    /**
     * Whether the item at the position is a section header
     */
    protected boolean isSectionHeader(int position) {
        // Only valid after rebuildItems. Items then mixes Section headers with their child
        // objects, and position must be in range.
        return items.get(position) instanceof Section;
    }
    
    /**
     * Add a section
     *
     * @param id
     *            section id
     * @param title
     *            section title
     * @param children
     *            list of child <Object> for this part
     */
    public void addSection(Integer id, String title, List<Object> children) {
        // Sections are map keys by identity, so reusing an id leaves the earlier Section in
        // sectionChildren. rebuildItems then shows both, while getSection returns the newer one.
        sectionsById.put(id, new Section(id, title));
        // LinkedHashMap keeps insertion order, which is the order sections appear in after
        // rebuildItems.
        sectionChildren.put(sectionsById.get(id), children);
    }
    
    /**
     * Add a section
     *
     * @param id
     *            section id
     * @param title
     *            section title
     * @param children
     *            list of child <Object> for this part
     * @param expanded
     *            the expand status of section data
     */
    public void addSectionExpanded(Integer id, String title, List<Object> children, boolean expanded) {
        sectionsById.put(id, new Section(id, title, expanded));
        sectionChildren.put(sectionsById.get(id), children);
    }
    
    /**
     * Add a section
     *
     * @param id
     *            section id
     * @param title
     *            section title
     * @param children
     *            list of child <Object> for this part
     * @param expanded
     *            the expand status of section data
     * @param visible
     *            the visible status of section data
     */
    public void addSectionWithVisibility(Integer id, String title, List<Object> children, boolean expanded,
            boolean visible) {
        sectionsById.put(id, new Section(id, title, expanded, visible));
        sectionChildren.put(sectionsById.get(id), children);
    }
    
    /**
     * Get the Section object by ID
     *
     * @param id
     *            Section data id
     * @return Get the Section object corresponding to ID
     */
    public Section getSection(Integer id) {
        return sectionsById.get(id);
    }
    
    /**
     * Update the data of a section
     *
     * @param id      section id
     * @param title   section title, kept if empty
     * @param children section internal list of data
     */
    public void updateSection(Integer id, String title, List<Object> children) {
        // An unknown id is ignored. Changes appear only after rebuildItems.
        Section section = sectionsById.get(id);
        if (section != null) {
            // Update the title only if it is non-empty
            if (!TextUtils.isEmpty(title)) {
                section.title = title;
            }
            // Putting an existing key keeps the section's place in the LinkedHashMap order.
            sectionChildren.put(section, children);
        }
    }
    
    /**
     * Update the part data and visibility of the sections
     *
     * @param id
     *            section id
     * @param title
     *            Segmental title
     * @param children
     *            Section internal list of data
     * @param visible
     *            Whether the section is shown in the list
     */
    public void updateSectionVisibility(Integer id, String title, List<Object> children, boolean visible) {
        Section section = sectionsById.get(id);
        if (section != null) {
            // Update the title only if it is non-empty
            if (!TextUtils.isEmpty(title)) {
                section.title = title;
            }
            section.visible = visible;
            sectionChildren.put(section, children);
        }
    }
    
    /**
     * Rearrange adapter data according to the Section data structure
     */
    public void rebuildItems() {
        // Both lists are refilled from scratch. Example: A with 2 children, hidden B, and C with 3
        // children gives A at 0, A's children at 1-2, C at 3 and C's children at 4-6.
        items.clear();
        visibleSections.clear();
        for (Map.Entry<Section, List<Object>> entry : sectionChildren.entrySet()) {
            Section section = entry.getKey();
            if (section.visible) {
                items.add(entry.getKey());
                entry.getKey().position = items.size() - 1;
                visibleSections.add(entry.getKey());
                // Children follow their header whenever expandable is true, regardless of
                // expanded. A null child list leaves a header with no rows.
                if (null != entry.getValue() && section.expandable) {
                    items.addAll(entry.getValue());
                }
            }
        }
        notifyDataSetChanged();
    }
    
    /**
     * Get the Section Id (tag) according to the ListView position coordinates
     *
     * @param sectionPosition
     *            ListView location
     */
    public int getSectionIdForPosition(int sectionPosition) {
        // Returns the id of the section whose children span the position. Header positions,
        // positions before the first header and an empty list all give 0. With the example above,
        // 2 gives A, 3 gives 0 and 5 gives C.
        int sectionId = 0;
        for (int i = 0; i < visibleSections.size(); ++i) {
            if (i < visibleSections.size() - 1) {
                Section section = visibleSections.get(i);
                Section nextSection = visibleSections.get(i + 1);
                if (sectionPosition > section.position && sectionPosition < nextSection.position) {
                    sectionId = section.getId();
                    break;
                }
            }
            else {
                // The last section has no upper bound: any position past its header belongs to it.
                Section section = visibleSections.get(i);
                if (sectionPosition > section.position) {
                    sectionId = section.getId();
                    break;
                }
            }
        }
        return sectionId;
    }
    
    /**
     * Listener for section state changes
     *
     */
    public static interface SectionStateListener {
        
        /**
         * Called when the state of a section changes
         *
         * @param section
         *            The Section which was changed
         * @param expanded
         *            The state of Section
         */
        public void onSectionStateChanged(Section section, boolean expanded);
    }
    
    /**
     * A section header with its state.
     */
    public class Section {
        private Integer id;
        private String title;
        public boolean expanded;
        // True for displaying on the screen
        public boolean visible;
        // True to add the section's children to the list
        public boolean expandable;
        // The position of the Section display in the list of data
        public Integer position;
        
        /**
         * Defaults are collapsed, visible and expandable. position stays null until rebuildItems
         * places the section.
         */
        public Section(Integer id, String title) {
            expanded = false;
            visible = true;
            this.id = id;
            this.title = title;
            expandable = true;
        }
        
        public Section(Integer id, String title, boolean expanded) {
            visible = true;
            this.id = id;
            this.title = title;
            this.expanded = expanded;
            expandable = true;
        }
        
        public Section(Integer id, String title, boolean expanded, boolean visible) {
            this.id = id;
            this.title = title;
            this.expanded = expanded;
            this.visible = visible;
            expandable = true;
        }
        
        public String getTitle() {
            return title;
        }
        
        public Integer getId() {
            return id;
        }
    }
}
