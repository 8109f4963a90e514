package com.taldetia.eTutor.common.utils;

public enum eTutorCommonConstants$eReservedTopicNames {
    AllHints("All Hints in Chapter"),
    HintsInQuestion("Hints in Question"),
    QuestionBank("Question Bank"),
    Exercise("Exercise"),
    QATable("Q/A Table"),
    Glossary("Glossary"),
    DidYouKnow("Did you know?"),
    Enrichment("Enrichment");
    private String m_strDisplayName;

    private eTutorCommonConstants$eReservedTopicNames(String strTopicName){
        this.m_strDisplayName = strTopicName;
    }

    /**
     * Get the display names of all the reserved topics
     * 
     * @return display names in declaration order
     */
    public String[] getAllDisplayStrings(){
        
        // The result does not depend on the constant it is called on:
        // AllHints.getAllDisplayStrings()[0] is "All Hints in Chapter". A new array is built on
        // each call, so callers may change it.
        eTutorCommonConstants$eReservedTopicNames aeAllReservedTopics[] = eTutorCommonConstants$eReservedTopicNames.values();
        // Array that will hold all reserved names
        String strAllReservedEnumNames[] = new String[aeAllReservedTopics.length];
        
        int i = 0;

        for(eTutorCommonConstants$eReservedTopicNames eBlock : aeAllReservedTopics){
            strAllReservedEnumNames[i] = eBlock.m_strDisplayName;
            i++;
        }

        return strAllReservedEnumNames;
    }

    public String getDisplayName(){
        return this.m_strDisplayName;
    }   
}
