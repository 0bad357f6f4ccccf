/*
 * Groups constant names under nested interfaces that act as namespaces, such as Analytics, Filter
 * or Preferences, reached as Constants.Filter and so on. Analytics nests Screens, which nests
 * State. Every nested interface here is empty.
 */
package com.norlanex.ebox.util;

/**
 * Interface to differentiate constant values used in the application.
 */
public interface Constants {

  interface Analytics {
    interface Screens {
      interface State {
      }
    }
  }

  interface Tables {
  }

  interface Filter {
  }

  interface Preferences {
  }

  interface DrawableConstants {
  }


  interface GranularityVariables {
  }

  interface SettingsHelp {
  }

  interface EboxErrors {
  }

  interface EboxResponse {
  }

  interface FamilyFont {
  }

  interface TestFairy {
  }

  interface GeneralUse {
  }

  interface ColorValues {
  }

  interface Values {
  }

  interface Patterns {
  }

  interface HelpWizard {
  }



  interface JSON {
  }

  interface EboxCredentials {
  }

  interface MyEboxCredentials {
  }

  interface VarType{
  }

  interface ConfigurationConstants{
  }

  interface RealtimeRequestFilter{
  }

}
