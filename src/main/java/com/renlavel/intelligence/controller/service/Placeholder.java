/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.renlavel.intelligence.controller.service;

class Placeholder {}
