package app.dashboard

// The card and monitor that ThemedContent's restart lambdas hand on to b1_2.n and CardComponentsKt.mintContent,
// which draw their text; the code names no member of them.
interface CardModel
interface MonitorState
