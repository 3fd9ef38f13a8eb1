// Test data for the asset reader, not the app's script.
var greeting = "Dia dhuit, café – 5 €";
