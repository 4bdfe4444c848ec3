@NonNullByDefault
package ej.event.utils;

import ej.annotation.NonNullByDefault;
